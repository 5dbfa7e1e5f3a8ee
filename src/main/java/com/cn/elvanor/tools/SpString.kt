/*
 * Holds two string constants in a companion object for shared use.
 */
package com.cn.elvanor.tools

class SpString {
    companion object {
        const val shiming_highLight="SHIMING_HIGHLIGHT"
        const val bianji_highLight="BIANJI_HIGHLIGHT"

    }
}
