/*
 * Keeps the fake-call screens' state in flows that those screens read. loadPrankCalls copies the
 * repository's caller list into prankCallList, and selectContact records the chosen caller.
 * endCall leaves the call length for the next screen until clearCallDuration sets it back to null,
 * and three public toggles hold camera, microphone and speaker.
 */
package com.example.pranksound.ui.component.fakecall

import androidx.lifecycle.viewModelScope
import com.example.pranksound.data.DataRepository
import com.example.pranksound.data.dto.prank.PrankCall
import com.example.pranksound.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The fake-call list, the caller picked from it, and the state of a call in progress.
 */
@HiltViewModel
class PrankCallViewModel @Inject constructor(private val dataRepository: DataRepository) :
    BaseViewModel() {

    private val _prankCallList = MutableStateFlow<List<PrankCall>>(emptyList())
    val prankCallList: StateFlow<List<PrankCall>> get() = _prankCallList

    private val _prankCall = MutableStateFlow<PrankCall?>(null)
    val prankCall: StateFlow<PrankCall?> get() = _prankCall

    // Seconds the last call lasted, until the ringing screen has shown them.
    private val _callDuration = MutableStateFlow<Long?>(null)
    val callDuration: StateFlow<Long?> get() = _callDuration

    /**
     * These three are writable by any holder and all start switched on.
     */
    val isCameraOn = MutableStateFlow(true)
    val isMicOn = MutableStateFlow(true)
    val isSpeakerOn = MutableStateFlow(true)

    /**
     * Every call starts one more collection, and each list the repository emits replaces the whole
     * previous list.
     */
    fun loadPrankCalls() {
        viewModelScope.launch {
            dataRepository.getPrankCalls().collect {
                _prankCallList.value = it
            }
        }
    }

    fun selectContact(contact: PrankCall) {
        _prankCall.value = contact
    }

    fun endCall(totalSeconds: Long) {
        _callDuration.value = totalSeconds
    }

    fun clearCallDuration() {
        _callDuration.value = null
    }
}
