/*
 * Holds one prank call entry; id, index and title are required, and the other fields have
 * defaults.
 */
package com.example.pranksound.data.dto.prank

data class PrankCall(
  val audioLink: String? = null,
  val avatar: String? = null,
  val id: String,
  val index: Int,
  val phoneNumber: String? = null,
  val thumb: String = "",
  val title: String,
  val videoLink: String = ""
)
