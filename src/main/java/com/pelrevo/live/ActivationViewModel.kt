/*
 * Generates an activation code and exposes the code, the final response and any error text as
 * LiveData. It registers the code with the server and retries registration without limit on
 * failure. Only after registration succeeds does it poll the server every five seconds until that
 * code is reported activated. The isPolling flag keeps a single polling loop running until
 * activation or until the view model is cleared.
 */
package com.pelrevo.live

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivationViewModel(application: Application) : AndroidViewModel(application) {
    private val authManager = AuthManager(application)
    private val apiService = RetrofitClient.getInstance(application, authManager).apiService

    private val _activationCode = MutableLiveData<String>()
    val activationCode: LiveData<String> = _activationCode

    private val _isActivated = MutableLiveData<ActivationResponse?>()
    val isActivated: LiveData<ActivationResponse?> = _isActivated

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    private var isPolling = false

    /**
     * Each call makes a fresh code and restarts registration, which is why the activity calls this
     * only while no code exists yet.
     */
    fun startActivationFlow() {
        val code = TVCodeGenerator.generateCode()
        _activationCode.value = code
        registerCodeOnServer(code)
    }

    /**
     * On an unsuccessful response or an exception, it waits 5000 ms and calls itself again,
     * launching a new coroutine for each retry. The waiting stops only when viewModelScope is
     * cancelled.
     */
    private fun registerCodeOnServer(code: String) {
        viewModelScope.launch {
            try {
                val response = apiService.createTvCode(code)
                Log.d("TV_CODE", response.body().toString())
                if (response.isSuccessful) {
                    startPolling(code)
                } else {
                    _error.postValue("Failed to save TV code. Retrying...")
                    delay(5000)
                    registerCodeOnServer(code)
                }
            } catch (e: Exception) {
                Log.e("TV_CODE", e.message.toString())
                _error.postValue("Connection error. Retrying...")
                delay(5000)
                registerCodeOnServer(code)
            }
        }
    }

    private fun startPolling(code: String) {
        // This guard stops a second loop from starting if registration succeeds more than once on
        // this view model.
        if (isPolling) return
        isPolling = true
        viewModelScope.launch {
            val deviceId = authManager.getDeviceId() // Always send device ID
            while (isPolling) {
                try {
                    val response = apiService.checkActivation(code, deviceId)
                    if (response.isSuccessful) {
                        val body = response.body()
                        // Unsuccessful responses, null bodies and exceptions all fall through to
                        // the delay and are polled again. Only a response with both success and
                        // activated set ends the loop.
                        if (body != null && body.success && body.activated) {
                            isPolling = false
                            _isActivated.postValue(body)
                            break
                        }
                    }
                } catch (e: Exception) {
                    Log.e("ACTIVATION_VM", "Polling error", e)
                }
                delay(5000)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        isPolling = false
    }
}
