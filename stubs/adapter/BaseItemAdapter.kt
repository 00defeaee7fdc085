// The list-adapter library's per-item delegate under the other readable name the code uses (not served): the same
// stand-in as app.adapter.AdapterDelegate (createViewHolder and bind).
package adapter

typealias BaseItemAdapter = app.adapter.AdapterDelegate
