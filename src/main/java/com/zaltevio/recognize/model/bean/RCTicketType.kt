package com.zaltevio.recognize.model.bean

/**
 * The certificates the certificate scanner knows.
 */
enum class RCTicketType {
    TICKET_ID_POSITIVE,
    TICKET_BANK_CARD,
    TICKET_BUSINESS_LICENCE,
    TICKET_PASSPORT,
    TICKET_DRIVING_LICENCE,
    TICKET_VEHICLE_LICENSE
}
