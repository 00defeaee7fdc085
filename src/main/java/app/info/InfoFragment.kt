package app.info

import app.base2.BaseFragment

/** An information screen; its close button leaves through the hosting activity's router. */
class InfoFragment : BaseFragment()
