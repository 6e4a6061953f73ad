package com.zaltevio.recognize.router

import androidx.appcompat.app.AppCompatActivity
import com.zaltevio.recognize.model.bean.RCOcrType

// The AR check's next steps from its host activity: open the AR screen (and close the check) or,
// when the camera is refused, only close.

fun AppCompatActivity.toMeasureArArea(): () -> Unit = MeasureArAreaNavigate(this)

fun AppCompatActivity.toMeasureArAreaCancel(): () -> Unit = MeasureArAreaFinish(this)

fun AppCompatActivity.toMeasureArLength(ocrType: RCOcrType): () -> Unit = MeasureArLengthNavigate(ocrType, this)

fun AppCompatActivity.toMeasureArLengthCancel(): () -> Unit = MeasureArLengthFinish(this)
