package com.app.lingouu.data

/**
 * Answer of the JPush resource lookup (BaseApi.getAvatarUrl); the app reads nothing of it.
 */
class JpushAvatarBean
