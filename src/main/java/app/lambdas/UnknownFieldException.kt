package app.lambdas

/**
 * Exception for an unknown serial field.
 */
open class UnknownFieldException : ActivityAction {

    constructor(message: String) : super(message)

    constructor(unknownIndex: Int) : super("An unknown field for index " + unknownIndex)

    /**
     * The Int argument is ignored; only the message reaches the superclass.
     */
    constructor(message: String?, ignored: Int) : super(message)
}
