/*
 * Each channel is cast from the SingletonFactory case that builds it; lazy, synchronized by
 * default, builds it on the first read and reuses it afterwards.
 */
package app.notification

import app.core.SingletonFactory

/** The app's notification channels, each built once on first use. */
object NotifChannelHolder {
    val defaultChannel by lazy { SingletonFactory(18)() as NotifChannel }
    val floatingChannel by lazy { SingletonFactory(19)() as NotifChannel }
    val countDownChannel by lazy { SingletonFactory(20)() as NotifChannel }
}
