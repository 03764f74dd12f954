/*
 * Exception that carries a list of missing field names alongside message and cause.
 */
package app.lambdas

class MissingFieldsException(
    @JvmField val missingFields: List<String?>,
    message: String?,
    cause: MissingFieldsException?,
) : ActivityAction(message, cause)
