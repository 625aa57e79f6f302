package com.fenterex.core.account;

/**
 * The account service that the xiphias module hands to the graph (XiphiasServiceModule,
 * AccountServiceFactory). Its callers hold and pass it on only; they call no member of it.
 */
public interface AccountService {
}
