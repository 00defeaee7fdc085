package errors

import app.base2.BaseFragment

/** The screen shown instead of content that failed; its close button leaves through the activity's router. */
class ErrorFragment : BaseFragment()
