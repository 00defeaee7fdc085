/*
 * Shows the static QR checkout screen. On start it builds a GetStaticQrRequest, hands it to a new
 * RequestInitializer, sets the client's terminal key and runs it on the view model's executor with
 * a QrCallback. On each resume it calls start on the same view model.
 */
package acquiring.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.payment.request.GetStaticQrRequest
import app.payment.ui2.QrCallback
import app.payment.ui2.RequestInitializer
import uz.uzum.app.R

class StaticQrFragment : CheckoutFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.acq_fragment_static_qr, container, false)

    override fun onScreenStarted() {
        val viewModel = qrViewModel()
        val client = viewModel.acquiringClient
        // Static QR request signed with the client's terminal key
        val request = GetStaticQrRequest().also { RequestInitializer(it) }
        request.setTerminalKey(client.terminalKey)
        viewModel.executor.execute(request, QrCallback(viewModel), null)
    }

    override fun onScreenResumed() {
        // This runs on every resume, not only the first, so start can be called several times for
        // one fragment.
        qrViewModel().start()
    }

    override fun onViewDestroyed() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
