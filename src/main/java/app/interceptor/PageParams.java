package app.interceptor;

/**
 * The ticket-pages module instance that TicketPagesModule.getTicketPages takes (the role of a Dagger
 * module object); it carries no state.
 */
public final class PageParams {
}
