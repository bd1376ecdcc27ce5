package com.selrivel.homework.repository

import com.selrivel.common.usermanger.login.UserContext
import kotlinx.coroutines.CoroutineScope

// Logs out the current user.
internal val simulationExerciseListLogout: suspend CoroutineScope.() -> Unit = {
    UserContext.instance.logoutSuccess()
}
