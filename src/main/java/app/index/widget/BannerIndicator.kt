package app.index.widget

import android.content.Context
import com.youth.banner.indicator.CircleIndicator

/** The bookstore banner's page dots. */
class BannerIndicator(context: Context) : CircleIndicator(context)
