/*
 * Names a notification channel; NotifHelper passes its id to the builder.
 */
package app.notification

data class NotifChannel(
    val id: String,
    val name: String,
    val desc: String
)
