package com.app.lingouu.function.register.psd

import androidx.lifecycle.ViewModel

/**
 * Bound to activity_register_psd as viewModel; EnterPsdActivity does the work.
 */
class EnterPsdViewModel : ViewModel()
