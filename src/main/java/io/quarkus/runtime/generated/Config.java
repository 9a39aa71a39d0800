/*
 * Holds the runtime configuration roots as public static fields that startup tasks read directly.
 * readConfig builds the SmallRye configuration and makes it the one MicroProfile Config hands out
 * for the current class loader. It then creates each root and has ConfigInstantiator fill it. The
 * fields stay null until that call.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.SmallRyeConfig;
import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

public class Config {

    public static ThreadPoolConfig ThreadPoolConfig;
    public static VertxConfiguration VertxConfiguration;
    public static HttpConfiguration HttpConfiguration_2;
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static LiveReloadConfig LiveReloadConfig;
    public static ShutdownConfig ShutdownConfig;

    /**
     * Builds the configuration from application.properties (classpath and config/), .env, system
     * properties and the environment, makes it the current one and fills every root from it.
     */
    public static void readConfig() {
        SmallRyeConfig config = ConfigUtils.configBuilder(true, true).build();
        QuarkusConfigFactory.setConfig(config);
        // Registering with the context class loader lets ConfigProvider.getConfig() calls made on
        // that loader, such as the one in SmallRyeHealthReporterFactory, see this configuration.
        ConfigProviderResolver.instance().registerConfig(config, Thread.currentThread().getContextClassLoader());
        // Each call replaces every root with a new object, so settings changed between starts,
        // such as system properties set in tests, take effect on the next start.
        ThreadPoolConfig = new ThreadPoolConfig();
        ConfigInstantiator.handleObject(ThreadPoolConfig);
        VertxConfiguration = new VertxConfiguration();
        ConfigInstantiator.handleObject(VertxConfiguration);
        HttpConfiguration_2 = new HttpConfiguration();
        ConfigInstantiator.handleObject(HttpConfiguration_2);
        HttpBuildTimeConfig = new HttpBuildTimeConfig();
        ConfigInstantiator.handleObject(HttpBuildTimeConfig);
        LiveReloadConfig = new LiveReloadConfig();
        ConfigInstantiator.handleObject(LiveReloadConfig);
        ShutdownConfig = new ShutdownConfig();
        ConfigInstantiator.handleObject(ShutdownConfig);
    }
}
