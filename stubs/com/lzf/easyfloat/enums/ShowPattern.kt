// Stand-in for EasyFloat (com.lzf.easyfloat, not served): when a float window shows.
package com.lzf.easyfloat.enums

enum class ShowPattern { CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME }
