package colorpicker

/** A colour chosen in the colour picker, as its hex code without the leading "#". */
class WeChatThemeName(val hexCode: String)
