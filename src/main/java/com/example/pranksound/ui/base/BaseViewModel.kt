/*
 * Base for view models, each getting an ErrorManager through field injection.
 */
package com.example.pranksound.ui.base

import androidx.lifecycle.ViewModel

import com.example.pranksound.usecase.errors.ErrorManager

import javax.inject.Inject

abstract class BaseViewModel: ViewModel() {
    @Inject
    lateinit var errorManager: ErrorManager
}
