package com.solmero.ttandroid.exceptions

class StandInLoginCancelledException : TTException("Stand-in password prompt was cancelled by the user")
