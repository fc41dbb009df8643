package com.evvirio.amharic.keyboard.typing.ethiopia.translation.api;

import app.common.n_2;

import com.evvirio.amharic.keyboard.typing.ethiopia.translation.utils.Utils;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import m9.v_2;

import n9.c_2;

import v9.a_2;

import x9.m_2;
import x9.o_2;
import x9.p;

import y7.b_2;
import y7.i_2;
import y7.r_2;

import y9.g_2;

public class RestAPIAdapterApex {

    /**
     * Builds a new client and proxy on every call, and nothing is cached. Throws
     * IllegalArgumentException if BASE_URL does not parse or does not end in '/'.
     */
    public static API_LINK_APEX createAPI() {
        a_2 loggingInterceptor = new a_2();
        loggingInterceptor.a = 1;
        v_2.b_2 clientBuilder = new v_2.b_2();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.t = c_2.d(unit);
        clientBuilder.s = c_2.d(unit);
        clientBuilder.d.add(loggingInterceptor);
        v_2 client = new v_2(clientBuilder);

        n_2 excluder = n_2.m;
        r_2 longPolicy = r_2.DEFAULT;
        b_2 namingPolicy = b_2.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        int factoryCount = factories.size();
        // Both lists are empty here, so the capacity is 0 + 0 + 3 = 3.
        int capacity = hierarchyFactories.size() + factoryCount + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        // The reversals have no effect while the lists are empty. Order only matters once
        // factories are added.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        i_2 gson = new i_2(excluder, namingPolicy, instanceCreators, longPolicy, factories, hierarchyFactories, allFactories);

        m_2 platform = m_2.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        m9.r_2 baseUrl = null;
        try {
            m9.r_2.a_2 urlBuilder = new m9.r_2.a_2();
            urlBuilder.b(null, Utils.BASE_URL);
            baseUrl = urlBuilder.a();
        } catch (IllegalArgumentException ignored) {
        }
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: ".concat(Utils.BASE_URL));
        }
        List<String> pathSegments = baseUrl.f;
        // The last path segment is empty only when the URL ends in '/'. For ".../language/" the
        // last segment is "".
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        callAdapterFactories.add(new g_2());
        converterFactories.add(new z9.a_2(gson));
        Executor callbackExecutor = platform.b();
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        allCallAdapterFactories.add(platform.a(callbackExecutor));
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1);
        // x9.a_2 goes first, ahead of the entry built from gson.
        allConverterFactories.add(new x9.a_2());
        allConverterFactories.addAll(converterFactories);
        List unmodifiableConverters = Collections.unmodifiableList(allConverterFactories);
        List unmodifiableCallAdapters = Collections.unmodifiableList(allCallAdapterFactories);
        p retrofit = new p(client, baseUrl, unmodifiableConverters, unmodifiableCallAdapters, callbackExecutor);

        // The proxy needs a plain interface with no super-interfaces. API_LINK_APEX meets both
        // rules.
        if (!API_LINK_APEX.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (API_LINK_APEX.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        return (API_LINK_APEX) Proxy.newProxyInstance(API_LINK_APEX.class.getClassLoader(),
                new Class[]{API_LINK_APEX.class}, new o_2(retrofit));
    }
}
