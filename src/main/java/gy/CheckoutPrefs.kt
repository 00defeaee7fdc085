package gy

import android.content.SharedPreferences

/**
 * The checkout's preferences (the app's main preferences), as the checkout module registers them;
 * no caller reads a member of it yet.
 */
class CheckoutPrefs(val preference: SharedPreferences)
