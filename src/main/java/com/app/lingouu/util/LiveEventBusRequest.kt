package com.app.lingouu.util

/**
 * LiveEventBus keys (used by name): LOGIN_STATE after a login, OUT_STATE after a logout.
 */
enum class LiveEventBusRequest {
    LOGIN_STATE, OUT_STATE
}
