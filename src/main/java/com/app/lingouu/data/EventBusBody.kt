package com.app.lingouu.data

class EventBusBody {
}
