// Stand-in for the colour picker library's picked-colour envelope (renamed colorpicker.*): the theme
// colour state stores "#" + its hex code.
package colorpicker

class WeChatThemeName(val hexCode: String)
