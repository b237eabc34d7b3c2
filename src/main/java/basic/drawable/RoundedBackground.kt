package basic.drawable

import android.graphics.drawable.GradientDrawable

/** A solid rounded background: setColor and setCornerRadius. */
class RoundedBackground : GradientDrawable()
