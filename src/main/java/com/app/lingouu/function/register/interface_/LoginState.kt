package com.app.lingouu.function.register.interface_

/**
 * Answer of checkLoginState: onAlreadyLogin at once when logged in, otherwise onLoginSuccess after
 * the login screen reports a login.
 */
interface LoginState {
    fun onLoginSuccess()
    fun onAlreadyLogin()
}
