package com.example.pranksound.data.dto.config

/** Remote config "CMP": whether to ask for consent. */
data class CMPModel(val status: Boolean = false)
