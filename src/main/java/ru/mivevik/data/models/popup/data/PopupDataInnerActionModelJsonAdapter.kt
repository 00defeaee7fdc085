/*
 * Converts PopupDataInnerActionModel to and from JSON, using one sub-adapter per property type
 * taken from the c0_2 given at construction. Reading matches each key against options and stores
 * the value decoded by the matching sub-adapter. Writing emits all four names in a fixed order.
 */
package ru.mivevik.data.models.popup.data

import nn.c0_2
import nn.q_2
import nn.t_2
import nn.y_2

import ru.mivevik.data.models.popup.data.button.PopupDataButtonModel

class PopupDataInnerActionModelJsonAdapter(
  moshi: c0_2
) : q_2<PopupDataInnerActionModel>() {
  /**
   * Each key's position is the index its when branch expects: "contextualPlainText" is 2.
   * Reordering this list needs the same change there.
   */
  private val options: t_2.a_2 = t_2.a_2.a(
      "codeBlock",
      "timerBlock",
      "contextualPlainText",
      "contextualAction")

  private val codeBlockAdapter: q_2<PopupInnerDataActionCodeBlockModel?> =
      moshi.c(PopupInnerDataActionCodeBlockModel::class.java, emptySet(), "codeBlock")

  private val timerBlockAdapter: q_2<PopupInnerDataActionTimerBlockModel?> =
      moshi.c(PopupInnerDataActionTimerBlockModel::class.java, emptySet(), "timerBlock")

  private val stringAdapter: q_2<String?> = moshi.c(String::class.java, emptySet(),
      "contextualPlainText")

  private val buttonAdapter: q_2<PopupDataButtonModel?> =
      moshi.c(PopupDataButtonModel::class.java, emptySet(), "contextualAction")

  /**
   * Nothing is checked as required, so absent keys leave their properties null, and a repeated key
   * keeps its last value.
   */
  override fun fromJson(reader: t_2): PopupDataInnerActionModel? {
    reader.e()
    var codeBlock: PopupInnerDataActionCodeBlockModel? = null
    var timerBlock: PopupInnerDataActionTimerBlockModel? = null
    var contextualPlainText: String? = null
    var contextualAction: PopupDataButtonModel? = null
    while (reader.hasNext()) {
      when (reader.b0(options)) {
        -1 -> {
          // For an unmatched key (-1), skipValue is called and no property is set.
          reader.f0()
          reader.skipValue()
        }
        0 -> codeBlock = codeBlockAdapter.fromJson(reader)
        1 -> timerBlock = timerBlockAdapter.fromJson(reader)
        2 -> contextualPlainText = stringAdapter.fromJson(reader)
        3 -> contextualAction = buttonAdapter.fromJson(reader)
      }
    }
    reader.k()
    return PopupDataInnerActionModel(
        codeBlock = codeBlock,
        timerBlock = timerBlock,
        contextualPlainText = contextualPlainText,
        contextualAction = contextualAction)
  }

  override fun toJson(writer: y_2, value_: PopupDataInnerActionModel?) {
    // Null input throws instead of writing. For a non-null model, all four names are written,
    // including those with null values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.e()
    writer.V("codeBlock")
    codeBlockAdapter.toJson(writer, value_.codeBlock)
    writer.V("timerBlock")
    timerBlockAdapter.toJson(writer, value_.timerBlock)
    writer.V("contextualPlainText")
    stringAdapter.toJson(writer, value_.contextualPlainText)
    writer.V("contextualAction")
    buttonAdapter.toJson(writer, value_.contextualAction)
    writer.n()
  }

  /**
   * 47 = 21 for "GeneratedJsonAdapter(" + 25 for the class name + 1 for ')'.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PopupDataInnerActionModel").append(')')
  }
}
