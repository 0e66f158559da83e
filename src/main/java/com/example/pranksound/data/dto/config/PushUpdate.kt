package com.example.pranksound.data.dto.config

/**
 * Remote config "config_update_version". Every field has a default, so Gson (through the no-arg
 * constructor) keeps them for missing keys and PushUpdate() means "no update".
 */
data class PushUpdate(
    val status: Boolean = false,
    val versionCode: Int = 0,
    val required: Boolean = false,
    val versionName: String? = null,
    val message: List<String> = emptyList()
)
