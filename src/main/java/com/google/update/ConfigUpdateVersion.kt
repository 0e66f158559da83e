package com.google.update

/**
 * The update config read from remote config; every field has a default so Gson keeps them when a
 * key is missing.
 */
data class ConfigUpdateVersion(
    val isRequired: Boolean? = null,
    val versionCodeRequired: List<Int>? = null,
    val status: Boolean? = null,
    val versionCode: Int? = null,
    val title: String? = null,
    val versionName: String? = null,
    val message: String? = null,
    val newPackage: String = ""
)
