/*
 * Binds paged OrdersResponse entries to order cards in a RecyclerView. onBindViewHolder fills each
 * card's texts, view visibility and button listeners from the order's status, dates, delivery and
 * price. The companion helpers decide whether an order goes to a pickup point and build the
 * address line. expandedOrders, keyed by order id, decides whether a card shows its nested
 * OrderItemAdapter or only the show button. Button listeners receive this adapter and the order,
 * and item clicks in the nested list reach onItemRemoveClick through OrderItemClickForwarder.
 */
package app.orders

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cards.ClickDispatcher
import app.cards.DispatchingClickListener
import app.cards.OrderItemAdapter
import app.cards.ProductCardClickDispatcher
import app.cart.ui2.IndexedClickListener
import app.catalog.ActionClickListener
import app.checkout.OrderTrackingStatus
import app.ui.listeners.MultiActionClickListener
import app.ui.recycler.context
import datetime.DateLabelFormatter
import delivery.method.DeliveryType
import address.AddressFormatter
import ru.mivevik.feature.order.data.model.OrderBarcode
import ru.mivevik.feature.order.data.model.OrderDTO
import ru.mivevik.feature.order.data.model.OrderItem
import ru.mivevik.feature.order.data.model.OrdersResponse
import uz.uzum.app.R
import androidx.paging.PagingDataAdapter
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * PagingDataAdapter compares rows with OrdersResponseDiffCallback. getItem can return null for a
 * position whose data is not loaded yet, and onBindViewHolder skips such rows.
 */
class OrdersAdapter(
        val parseDateUseCase: DateLabelFormatter,
        val onBarcodeClick: (OrderBarcode) -> Unit,
        val onOrderAction: (OrdersResponse, String?, Boolean) -> Unit,
        val onItemDetailsClick: (OrderItem) -> Unit,
        val onItemRemoveClick: (OrderItem) -> Unit,
        val preferences: SharedPreferences,
        val onPositionClick: (Int) -> Unit,
        val onOrderClick: (OrderDTO) -> Unit
) : PagingDataAdapter<OrdersResponse, RecyclerView.ViewHolder>(OrdersResponseDiffCallback()) {

    // Состояние для хранения информации о том, какие заказы раскрыты
    val expandedOrders = HashMap<Long, Boolean>()
    var lastRefreshTime: Long = 0

    /**
     * Looks up every child view once per inflated card, so rebinding a recycled holder reuses
     * them. pickupDateTitleText keeps the title text as inflated from the layout, so it can be
     * restored after a courier order has replaced it.
     */
    class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val paymentBlock: ComposeView = itemView.findViewById(R.id.payment_block)
        val orderIdView: TextView = itemView.findViewById(R.id.order_id_textview)
        val statusView: TextView = itemView.findViewById(R.id.status_textview)
        val dateTimeView: TextView = itemView.findViewById(R.id.date_time)
        val deliveryAddressTitle: TextView = itemView.findViewById(R.id.delivery_address_title)
        val pickupDateView: TextView = itemView.findViewById(R.id.pickup_date)
        val pickupDateTitle: TextView = itemView.findViewById(R.id.pickup_date_title)
        val pickupDateTitleText: CharSequence = pickupDateTitle.text
        val deliveryAddressView: TextView = itemView.findViewById(R.id.delivery_address)
        val statusUpdatedView: TextView = itemView.findViewById(R.id.status_updated)
        val totalView: TextView = itemView.findViewById(R.id.total)
        val totalTitle: TextView = itemView.findViewById(R.id.total_title)
        val itemLayout: ConstraintLayout = itemView.findViewById(R.id.item_layout)
        val showButtonLayout: ConstraintLayout = itemView.findViewById(R.id.show_button_layout)
        val showButton: Button = itemView.findViewById(R.id.show_button)
        val hideButton: Button = itemView.findViewById(R.id.hide_button)
        val itemRecycler: RecyclerView = itemView.findViewById(R.id.item_recycler)
        val payButton: Button = itemView.findViewById(R.id.pay_button)
        val payButton2: Button = itemView.findViewById(R.id.pay_button2)
        val cancelButton: Button = itemView.findViewById(R.id.cancel_button)
        val getOrderButton: Button = itemView.findViewById(R.id.get_order)
        val checksButton: Button = itemView.findViewById(R.id.checks_button)
        val pickupWorkingHoursTitle: TextView = itemView.findViewById(R.id.pickup_working_hours_title)
        val pickupWorkingHoursView: TextView = itemView.findViewById(R.id.pickup_working_hours)
        val delayWarningLayout: ConstraintLayout = itemView.findViewById(R.id.delay_warning_layout)
        val storageUntilDateTitle: TextView = itemView.findViewById(R.id.storage_until_date_title)
        val storageUntilDateView: TextView = itemView.findViewById(R.id.storage_until_date)
    }

    /**
     * Every row uses the same order_item layout, so viewType is ignored. Inflating with
     * attachToRoot false leaves attaching the view to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.order_item, parent, false)
        return OrderViewHolder(itemView)
    }

    /**
     * Holders are recycled, so most views get their visibility and text set on both sides of each
     * branch. A branch that only showed a view would leave it visible for the next order bound to
     * the same holder.
     */
    override fun onBindViewHolder(holder_: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates OrderViewHolder.
        val holder = holder_ as OrderViewHolder
        // A null item returns early and leaves the holder's views as they were last bound.
        val response = getItem(position) ?: return

        // Установка значения в зависимости от состояния раскрытия
        val orderId: Long = response.id
        // Orders never toggled have no entry in the map and count as collapsed.
        val isExpanded = expandedOrders[orderId] ?: false
        val context = holder.itemView.context
        val showButtonLayout = holder.showButtonLayout
        val itemLayout = holder.itemLayout
        val items = response.items
        val delivery = response.delivery

        // Загружаем элементы заказа
        if (isExpanded) {
            // Если заказ раскрыт, показываем элементы и кнопку скрытия
            itemLayout.visibility = View.VISIBLE
            showButtonLayout.visibility = View.GONE
            // Each bind of an expanded card creates a new LinearLayoutManager and OrderItemAdapter
            // over a copy of the order's items. The delivery price passed to the nested adapter
            // falls back to 0.0 when delivery or its price is null.
            val layoutManager = LinearLayoutManager(context)
            holder.itemRecycler.apply {
                this.layoutManager = layoutManager
                val deliveryPrice = delivery?.deliveryPrice ?: 0.0
                val orderItemList = ArrayList(items)
                // Both nested-item callbacks are given this adapter; the forwarder passes clicked
                // items to onItemRemoveClick.
                val onClick = OrderItemClickForwarder(this@OrdersAdapter)
                val reasonDialogContent = OrderItemPrimaryClick(this@OrdersAdapter)
                this.adapter = OrderItemAdapter(onClick, reasonDialogContent, orderItemList, preferences, deliveryPrice)
            }
        } else {
            // Если заказ свёрнут, показываем только кнопку показа
            itemLayout.visibility = View.GONE
            showButtonLayout.visibility = View.VISIBLE
        }
        val context2 = holder.itemView.context
        // The order id Long fills the placeholder of order_with_number.
        holder.orderIdView.text = context2.resources.getString(R.string.order_with_number, orderId)

        // Получаем и отображаем статус заказа
        val status = response.status
        // When findByKey yields null, statusText is null and the status view is set with null
        // text, which shows nothing.
        val orderTrackingStatus =
                OrderTrackingStatus.findByKey(status)
        val statusText = orderTrackingStatus?.let { holder.context.getString(it.textResource) }
        holder.statusView.text = statusText

        // Получаем дату создания заказа
        val dateCreated = response.dateCreated
        holder.dateTimeView.text =
                DateLabelFormatter.formatDateTime(dateCreated)

        // форматируем адрес доставки с учётом недостающих полей
        holder.deliveryAddressView.text =
                formatAddress(response = response, context = context2)

        // Обработка блока "дата хранения до"
        val isStorageActive = status == OrderTrackingStatus.DELIVERED.key || status == OrderTrackingStatus.NOTIFICATION.key

        // The storage-until block replaces the pickup date views only for DELIVERED or
        // NOTIFICATION orders that have a storageUntil value. In every other case the pickup date
        // views are shown again, which a recycled holder needs.
        val storageUntilDate: Long? = response.storageUntil

        val storageUntilDateView = holder.storageUntilDateView
        val storageUntilDateTitle = holder.storageUntilDateTitle
        val pickupDateView = holder.pickupDateView
        val pickupDateTitle = holder.pickupDateTitle

        if (isStorageActive && storageUntilDate != null) {
            // Показываем блок "дата хранения до" и скрываем старые
            storageUntilDateView.visibility = View.VISIBLE
            storageUntilDateTitle.visibility = View.VISIBLE
            pickupDateView.visibility = View.GONE
            pickupDateTitle.visibility = View.GONE

            // storageUntil is read as epoch milliseconds and printed as day and month name in the
            // device locale, for example "5 March" with an English locale.
            val calendar = Locale
                .getDefault()
                .let { locale -> java.text.SimpleDateFormat("d MMMM", locale) }
                .format(Date(storageUntilDate))
            storageUntilDateView.text = context2.getString(R.string.storage_until_date_text, calendar)
        } else {
            // Скрываем блок "дата хранения до" и показываем старые
            storageUntilDateView.visibility = View.GONE
            storageUntilDateTitle.visibility = View.GONE
            pickupDateView.visibility = View.VISIBLE
            pickupDateTitle.visibility = View.VISIBLE
        }

        // Получаем и отображаем дату доставки
        val deliveryDate: Long? = delivery?.courierDate
        // Without a courier date, the delay warning is hidden and the pickup date text is cleared,
        // so a recycled card shows neither.
        if (deliveryDate != null) {
            val weekDay = DateLabelFormatter.formatWeekDay(deliveryDate)
            val dateDelivery = Locale.getDefault().let { SimpleDateFormat("d MMMM", it) }.format(Date(deliveryDate))
            // The weekday label, a comma and the day-month text are joined; working hours, if
            // present, follow on a new line.
            var formattedDeliveryInfo = weekDay + ", " + dateDelivery

            // Если есть время работы, добавляем информацию о времени
            val timeRange = delivery?.workingHours
            if (timeRange != null) {
                // workingHours must contain a '-' because from_to[1] is read. For example,
                // "9:00-18:00" yields "9:00" and "18:00" for working_hours_from_to.
                val from_to = timeRange.split("-")
                val deliveryTime = context2.getString(R.string.working_hours_from_to, from_to[0], from_to[1])
                formattedDeliveryInfo += " \n$deliveryTime"
            }

            // Получаем текущее время
            val currentDate = Date(System.currentTimeMillis())
            val currentTime = Date(currentDate.time)

            // Получаем дату доставки с временем на конец дня (23:59)
            val deliveryDateWithEndOfDay = Calendar.getInstance().apply {
                // Only the hour and minute move to 23:59, in the device time zone; seconds and
                // milliseconds keep the courier date's values.
                time = Date(deliveryDate)
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
            }.time

            // Сравниваем текущее время с концом дня доставки
            val isDelayed = currentTime.after(deliveryDateWithEndOfDay) &&
                    (status == OrderTrackingStatus.ACTIVE.key ||
                            status == OrderTrackingStatus.PROCESSED.key ||
                            status == OrderTrackingStatus.RECEIVED.key ||
                            status == OrderTrackingStatus.IN_DELIVERY.key)

            // The warning shows only when now is past 23:59 of the delivery day and the order is
            // still ACTIVE, PROCESSED, RECEIVED or IN_DELIVERY. For example, an order due on the
            // 5th that is still IN_DELIVERY on the 6th is flagged; a DELIVERED one is not.
            holder.delayWarningLayout.visibility = if (isDelayed) View.VISIBLE else View.GONE

            pickupDateView.text = formattedDeliveryInfo
        } else {
            holder.delayWarningLayout.visibility = View.GONE
            pickupDateView.text = ""
        }

        // Получаем и отображаем время работы точки самовывоза
        val workingHours = if (isPickupPoint(response)) delivery?.workingHoursText else null

        // Получаем элементы интерфейса
        val pickupWorkingHoursView = holder.pickupWorkingHoursView
        val pickupWorkingHoursTitle = holder.pickupWorkingHoursTitle
        // Postamat deliveries get their own address title; DELIVERY_POINT deliveries use the
        // general pickup point title.
        val deliveryAddressTitle = holder.deliveryAddressTitle

        // Если точка самовывоза
        if (isPickupPoint(response)) {
            // Устанавливаем заголовок для точки самовывоза
            deliveryAddressTitle.setText(
                if (delivery?.deliveryType == DeliveryType.POSTAMAT.name) R.string.pickup_point_postamat
                else R.string.pickup_point_title
            )

            pickupDateTitle.text = holder.pickupDateTitleText
            // Отображаем время работы
            pickupWorkingHoursView.text = workingHours
            // workingHours is the delivery's workingHoursText, so a null value leaves the visible
            // working-hours view empty.
            pickupWorkingHoursView.visibility = View.VISIBLE
            pickupWorkingHoursTitle.visibility = View.VISIBLE
        } else {
            // Если доставка курьером
            deliveryAddressTitle.text = context2.getString(R.string.courier_delivery_title)
            // The courier branch sets the pickup date title text. The pickup branch restores the
            // layout's text.
            pickupDateTitle.text = context2.getString(R.string.courier_delivery_date_title)
            // Скрываем время работы
            pickupWorkingHoursTitle.visibility = View.GONE
            pickupWorkingHoursView.visibility = View.GONE
        }
        // Получаем и отображаем дату обновления статуса заказа или дату создания заказа
        var dateUpdated: Long? = response.dateUpdated
        // A missing or zero update time falls back to the creation time. For example, dateUpdated
        // 0L shows dateCreated after the status_refreshed label.
        if (dateUpdated == null || dateUpdated == 0L) {
            dateUpdated = dateCreated
        }
        dateUpdated?.let { it ->
            holder.statusUpdatedView.text = context2.resources.getString(R.string.status_refreshed) + ": " + DateLabelFormatter.formatDateTime(it)
        }

        // Получаем и отображаем стоимость заказа
        holder.totalTitle.text = context2.resources.getQuantityString(R.plurals.items_plural, items.size, items.size)
        val price = response.price
        // A null price shows the currency string with an empty amount. Otherwise the price is
        // formatted with DecimalFormatSymbols built for Locale.ENGLISH.
        val priceFormatted = if (price == null) "" else {
            val decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
            androidx.activity.j_2.d(decimalFormatSymbols, ',', ' ', "###,###.##", decimalFormatSymbols).format(price)
        }
        holder.totalView.text = context2.resources.getString(R.string.price_with_currency, priceFormatted)

        // Назначаем действия на кнопки

        holder.hideButton.setOnClickListener(
            IndexedClickListener(
                1,
                this,
                response,
                holder
            )
        )

        holder.checksButton.setOnClickListener(
            DispatchingClickListener(
                this,
                4,
                response
            )
        )

        // The hide and show listeners get the holder along with the order; the checks listener
        // gets only the adapter and the order.
        holder.showButton.setOnClickListener(
            ActionClickListener(
                1,
                this,
                holder,
                response
            )
        )

        // Обработка кнопок действий для заказов со статусом "CREATED"
        val isOrderCreated = status == "CREATED"
        // Only a CREATED order shows pay, second pay and cancel, and the get-order button is
        // hidden for it.
        val payButton = holder.payButton
        val payButton2 = holder.payButton2
        val cancelButton = holder.cancelButton
        val getOrderButton = holder.getOrderButton

        if (isOrderCreated) {
            getOrderButton.visibility = View.GONE

            cancelButton.setOnClickListener(
                ClickDispatcher(
                    this,
                    3,
                    response
                )
            )
            cancelButton.visibility = View.VISIBLE

            payButton.apply {
                visibility = View.VISIBLE
                payButton2.visibility = View.VISIBLE
                setOnClickListener(
                    CartImpressionTracker(
                        this@OrdersAdapter,
                        response,
                        holder
                    )
                )
                payButton2.setOnClickListener(MultiActionClickListener(5, holder))
                // Clickability is set back to true because, for statuses other than CREATED and
                // DELIVERED, the same recycled button is made unclickable.
                isClickable = true
            }
        } else {
            // DELIVERED orders show the get-order button only when they go to a pickup point. Any
            // other DELIVERED order hides both get-order and cancel, and both pay buttons are
            // hidden either way.
            if (status == "DELIVERED") {
                // Если заказ доставлен, показываем кнопку "получить заказ"
                val itemAtPosition = getItem(position)
                if (itemAtPosition != null && isPickupPoint(response)) {
                    // Настраиваем кнопку для самовывоза
                    cancelButton.visibility = View.GONE
                    getOrderButton.apply {
                        visibility = View.VISIBLE
                        // The button is widened to 90% of the screen width, for example 972 px on
                        // a 1080 px wide display.
                        val layoutParams = this.layoutParams
                        layoutParams.width =
                            (context.resources.displayMetrics.widthPixels * 0.9).toInt()
                        this.layoutParams = layoutParams
                        setOnClickListener(
                            ProductCardClickDispatcher(
                                response,
                                4,
                                this@OrdersAdapter
                            )
                        )
                    }

                } else {
                    // Если доставка не в самовывоз, скрываем кнопку "получить заказ"
                    getOrderButton.visibility = View.GONE
                    cancelButton.visibility = View.GONE
                }
                // Скрываем все остальные кнопки для доставки
                payButton2.visibility = View.GONE
                payButton.visibility = View.GONE
            } else {
                // Для других статусов скрываем все кнопки
                getOrderButton.visibility = View.GONE
                payButton.isClickable = false
                cancelButton.visibility = View.GONE
                payButton.visibility = View.GONE
                payButton2.visibility = View.GONE
            }
        }

        // A null paymentBlock list counts as empty, which hides the Compose view and sets no
        // content. Otherwise PaymentBlocksScaffold is composed with this adapter as presenter and
        // the holder as listener.
        val paymentBlocks = response.paymentBlock ?: emptyList()
        holder.paymentBlock.visibility = if (paymentBlocks.isEmpty()) View.GONE else View.VISIBLE
        if (paymentBlocks.isNotEmpty()) {
            holder.paymentBlock.apply {
                setContent {
                    PaymentBlocksScaffold(paymentBlocks = paymentBlocks, presenter = this@OrdersAdapter, response = response, listener = holder)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun isPickupPoint(response: OrdersResponse): Boolean {
            val delivery = response.delivery
            return delivery?.deliveryType == DeliveryType.POSTAMAT.name ||
                    delivery?.deliveryType == DeliveryType.DELIVERY_POINT.name
        }

        /**
         * Возвращает отформатированный адрес заказа.
         *
         * @param response OrdersResponse
         * @param context  Контекст (например, Activity/Fragment)
         * @return String? — адрес, пустая строка либо null
         */
        @JvmStatic
        fun formatAddress(response: OrdersResponse, context: Context): String? {

            // Manual pickup returns the raw address, which may be null. A null delivery on a
            // non-pickup order returns null. Otherwise the apartment, entrance, floor and intercom
            // details are appended in that order after the base address.
            val isManualPickup = response.isManualPickup

            val delivery = response.delivery

            // Самовывоз: возвращаем адрес без деталей
            if (isManualPickup) {
                return delivery?.address
            }

            // Доставка по адресу с деталями
            delivery?.let { deliveryAddress ->

                val baseAddress = deliveryAddress.address

                // An empty or null base address returns "" before any detail is added, even when
                // the apartment or floor is set.
                if (baseAddress.isNullOrEmpty()) return ""

                // Используем StringBuilder для формирования результата
                val result = StringBuilder(baseAddress)

                // Добавляем детали адреса
                AddressFormatter.appendDetail(
                    builder = result,
                    label = context.getString(R.string.success_payment_apartment),
                    value = deliveryAddress.apartment
                )
                AddressFormatter.appendDetail(
                    builder = result,
                    label = context.getString(R.string.success_payment_entrance),
                    value = deliveryAddress.entrance
                )
                AddressFormatter.appendDetail(
                    builder = result,
                    label = context.getString(R.string.success_payment_floor),
                    value = deliveryAddress.floor
                )
                AddressFormatter.appendDetail(
                    builder = result,
                    label = context.getString(R.string.success_payment_intercom),
                    value = deliveryAddress.intercomPassCode
                )


                return result.toString()

            }

            // Ничего не сработало
            return null
        }
    }
}
