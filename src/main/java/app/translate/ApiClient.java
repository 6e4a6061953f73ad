package app.translate;

/** Type of AppUtils.configStore; no caller reads a member of it. */
public class ApiClient {
}
