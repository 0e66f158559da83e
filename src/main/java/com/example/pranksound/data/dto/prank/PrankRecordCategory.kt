package com.example.pranksound.data.dto.prank

/**
 * The category a PrankRecordItem belongs to: its id is a PrankRecordFolder's id.
 */
data class PrankRecordCategory(
    val id: String = "",
    val name: String = ""
)
