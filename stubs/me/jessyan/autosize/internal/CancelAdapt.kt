// Stand-in for AndroidAutoSize (see AutoSizeConfig.kt): marks an activity that keeps the system's
// text scale.
package me.jessyan.autosize.internal

interface CancelAdapt
