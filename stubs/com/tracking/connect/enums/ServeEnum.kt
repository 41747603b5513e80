// Stand-in for the tracking/ad SDK's service choice: plain values, nothing behind them.
package com.tracking.connect.enums

enum class ServeEnum { AD, WZ }
