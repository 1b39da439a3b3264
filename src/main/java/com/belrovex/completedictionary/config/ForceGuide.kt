/*
 * Wraps BaikeApp as the parsed form of the forceguide entry.
 */
package com.belrovex.completedictionary.config

data class ForceGuide(val baikeApp: BaikeApp)
