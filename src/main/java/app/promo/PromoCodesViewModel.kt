/*
 * Holds the promo code list as LiveData that screens can observe.
 */
package app.promo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caltetix.android.data_classes.PromoCode

class PromoCodesViewModel : ViewModel() {
    val promoCodes = MutableLiveData<List<PromoCode>>()
}
