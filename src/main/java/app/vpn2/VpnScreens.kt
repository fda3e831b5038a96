package app.vpn2

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import android.util.Log
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectResult

class VpnScreens {
    class LifecycleDisposable(
        private val owner: LifecycleOwner,
        private val observer: LifecycleObserver
    ) : DisposableEffectResult {
        /**
         * Removing the observer here stops the owner's lifecycle from calling it after this effect
         * leaves composition.
         */
        override fun dispose() {
            Log.d("TAG", "onDispose!!")
            owner.lifecycle.removeObserver(observer)
        }
    }

    class ShowShortMessage(
        private val hostState: SnackbarHostState,
        private val message: String
    ) {
        suspend fun show() {
            hostState.showSnackbar(
                message = message,
                duration = SnackbarDuration.Short
            )
        }
    }

    class ShowMessageAndDismiss(
        private val hostState: SnackbarHostState,
        private val viewModel: VpnViewModel,
        private val state: State<ShowMessageState>
    ) {
        suspend fun show() {
            // Throws ClassCastException when the state is Empty, so call show only while it holds
            // a Message.
            val message = state.value as ShowMessageState.Message
            hostState.showSnackbar(
                message = message.msg,
                duration = SnackbarDuration.Long
            )
            // Runs only after the long snackbar is dismissed or times out, because showSnackbar
            // suspends until then.
            viewModel.connectWhenReady()
        }
    }
}
