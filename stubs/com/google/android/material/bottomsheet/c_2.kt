// Material's BottomSheetDialogFragment under its obfuscated name: i0 = onCreateView, u0 = onViewCreated.
package com.google.android.material.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

open class c_2 : BottomSheetDialogFragment() {
    open fun i0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)

    open fun u0(view: View, savedInstanceState: Bundle?) = super.onViewCreated(view, savedInstanceState)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        i0(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = u0(view, savedInstanceState)
}
