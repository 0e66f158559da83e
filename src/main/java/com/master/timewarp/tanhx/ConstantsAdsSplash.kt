/*
 * Declares top-level compile-time constants: integer slot numbers, two list sizes, and string keys
 * whose values equal their own constant names.
 */
package com.master.timewarp.tanhx

/**
 * The OB slots take the even numbers 0 through 8, so they never share a value with the odd
 * fullscreen slots below.
 */
const val POSITION_OB1 = 0
const val POSITION_OB3 = 2
const val POSITION_OB5 = 4
const val POSITION_OB7 = 6
const val POSITION_OB9 = 8
/**
 * The fullscreen slots start at 1 and step by 2, so they land on the odd numbers between the OB
 * slots.
 */
const val POSITION_FULLSCREEN_ADS_1 = 1
const val POSITION_FULLSCREEN_ADS_2 = POSITION_FULLSCREEN_ADS_1 +2
/**
 * For example, 1 + 2*2 gives 5, which sits between POSITION_OB3 (2) and POSITION_OB5 (4) on one
 * side and POSITION_OB7 (6) on the other.
 */
const val POSITION_FULLSCREEN_ADS_3 = POSITION_FULLSCREEN_ADS_1 +2*2
const val POSITION_FULLSCREEN_ADS_4 = POSITION_FULLSCREEN_ADS_1 +2*3
/**
 * These hold the same values 1, 3, 5 and 7 as the fullscreen slots above, but as literals, so a
 * change to one set does not carry over to the other.
 */
const val Index_ads_fullscr1 =1
const val Index_ads_fullscr2 =3
const val Index_ads_fullscr3 =5
const val Index_ads_fullscr4 =7

/**
 * Each string below equals its own constant name.
 */
const val COMPLETE_OB = "COMPLETE_OB"
const val COMPLETE_LANGUAGE = "COMPLETE_LANGUAGE"
const val LANGUAGE_SAVE = "LANGUAGE_SAVE"

const val LARGE_LIST_SIZE = 4

const val SMALL_LIST_SIZE = 2

const val FIRST_SHOW_CMP = "FIRST_SHOW_CMP"

const val OB1_Native = "OB1_Native"
const val OB1_Native_High = "OB1_Native_High"

const val OB2_Native = "OB2_Native"
const val OB2_Native_High = "OB2_Native_High"
const val OB2_Native_High1 = "OB2_Native_High1"
const val OB2_Native_High2 = "OB2_Native_High2"

const val OB4_Native = "OB4_Native"
const val OB4_Native_High = "OB4_Native_High"
const val OB4_Native_High1 = "OB4_Native_High1"
const val OB4_Native_High2 = "OB4_Native_High2"

const val OB5_Native = "OB5_Native"
const val OB5_Native_High = "OB5_Native_High"

const val OB6_Native = "OB6_Native"
const val OB6_Native_High = "OB6_Native_High"

const val OB7_Native = "OB7_Native"
const val OB7_Native_High = "OB7_Native_High"

const val OB8_Native = "OB8_Native"
const val OB8_Native_High = "OB8_Native_High"

const val OB8_Inter = "OB8_Inter"
const val OB8_Inter_High = "OB8_Inter_High"



const val LFO1_Native = "LFO1_Native"
const val LFO1_Native_High = "LFO1_Native_High"
const val LFO2_Native = "LFO2_Native"
const val LFO2_Native_High = "LFO2_Native_High"
const val LFO2_Native_High1 = "LFO2_Native_High1"
const val LFO2_Native_High2 = "LFO2_Native_High2"
const val LFO_Setting_Native = "LFO_Setting_Native"

const val time_skip_native_fullscr1= "time_skip_native_fullscr1"
const val time_skip_native_fullscr2= "time_skip_native_fullscr2"

const val is_show_banner_splash = "is_show_banner_splash"

const val is_show_inter_splash = "is_show_inter_splash"
const val time_show_inter_splash = "time_show_inter_splash"

const val Splash_Banner = "Splash_Banner"
const val Splash_Banner_High = "Splash_Banner_High"

const val Splash_Inter = "Splash_Inter"
const val Splash_Inter_High = "Splash_Inter_High"

const val OpenAds = "OpenAds"
