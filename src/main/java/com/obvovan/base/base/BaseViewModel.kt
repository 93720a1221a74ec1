package com.obvovan.base.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The app's ViewModel base; the request helpers in business run in its viewModelScope.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application)
