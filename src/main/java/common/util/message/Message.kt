/*
 * Shows a short toast using the application as its context, so callers need no Activity.
 */
package common.util.message

import android.widget.Toast
import com.talvonix.base.App

fun showMessage(text: String) {
    Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show()
}
