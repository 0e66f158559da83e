/*
 * Declares four fullscreen ad kinds, FULL1, FULL3, FULL5 and FULL7.
 */
package com.master.timewarp.tanhx

enum class AdsType{
    FULL1,
    FULL3,
    FULL5,
    FULL7
}
