/*
 * Builds the RESTEasy deployment for static init. It fills a QuarkusResteasyDeployment with empty
 * maps and lists, two scanned resource class names, eight provider class names and fixed async job
 * and flag settings. It then collects the known static resource paths and passes them, the
 * deployment and the root path "/" to ResteasyStandaloneRecorder.staticInit. Each collection is
 * created first and then handed to a setter, so the deployment keeps the exact instances built
 * here.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.jboss.resteasy.spi.ResteasyDeployment;

public class ResteasyStandaloneBuildStep$staticInit_210558872 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // The 43 slots cover indexes 0 to 42; the deployment sits in s[39] and s[40], and the path
        // set sits in s[41] and s[42].
        deploy_0(context, new Object[43]);
    }

    public void deploy_0(StartupContext context, Object[] s) {
        // The deployment is created first but configured only after every collection exists; all
        // the setters below act on this one object.
        s[39] = new QuarkusResteasyDeployment();
        // Each even slot from s[2] to s[38] refers to the collection in the slot before it; most
        // of these collections stay empty when they reach their setter.
        s[1] = new HashMap();

        s[2] = s[1];
        s[3] = new ArrayList();

        s[4] = s[3];
        s[5] = new HashMap();

        s[6] = s[5];
        s[7] = new HashMap();

        s[8] = s[7];
        s[9] = new ArrayList();

        s[10] = s[9];
        // This list holds the two class names that setScannedResourceClasses later receives
        // through s[12].
        s[11] = new ArrayList();

        ((Collection) s[11]).add("com.ralrorio.infrastructure.endpoints.AllegraInfrastructure");
        ((Collection) s[11]).add("com.ralrorio.infrastructure.endpoints.Slack");

        s[12] = s[11];
        s[13] = new ArrayList();

        s[14] = s[13];
        s[15] = new ArrayList();

        s[16] = s[15];
        s[17] = new HashMap();

        s[18] = s[17];
        // Provider classes are given by name as strings, and the list keeps them in the order
        // added; setProviderClasses receives all eight through s[20].
        s[19] = new ArrayList();

        ((Collection) s[19]).add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
        ((Collection) s[19]).add("io.quarkus.resteasy.common.runtime.jsonb.QuarkusJsonbContextResolver");
        ((Collection) s[19]).add("io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper");
        ((Collection) s[19]).add("com.ralrorio.infrastructure.filters.LogFilter");
        ((Collection) s[19]).add("com.ralrorio.infrastructure.exceptions.NotFoundExeptionMapper");
        ((Collection) s[19]).add("com.ralrorio.infrastructure.filters.AllegraAuthorizationFilterReqTypeSlack");
        ((Collection) s[19]).add("com.ralrorio.infrastructure.filters.SlackAuthorizationFilter");
        ((Collection) s[19]).add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");

        s[20] = s[19];
        s[21] = new ArrayList();

        s[22] = s[21];
        s[23] = new ArrayList();

        s[24] = s[23];
        s[25] = new HashMap();

        s[26] = s[25];
        s[27] = new ArrayList();

        s[28] = s[27];
        s[29] = new ArrayList();

        s[30] = s[29];
        s[31] = new ArrayList();

        s[32] = s[31];
        s[33] = new ArrayList();

        s[34] = s[33];
        // Unlike the other maps, this one is a TreeMap, which keeps its keys sorted; it stays
        // empty and becomes the deployment properties.
        s[35] = new TreeMap();

        s[36] = s[35];
        s[37] = new ArrayList();

        s[38] = s[37];

        // From here on, each collection is passed through its alias slot; for example, s[12] is
        // the same list that was filled through s[11].
        QuarkusResteasyDeployment deployment = (QuarkusResteasyDeployment) s[39];

        deployment.setLanguageExtensions(((Map) s[2]));

        deployment.setResourceClasses(((List) s[4]));

        deployment.setConstructedDefaultContextObjects(((Map) s[6]));
        deployment.setWiderRequestMatching(false);

        deployment.setDefaultContextObjects(((Map) s[8]));
        deployment.setDeploymentSensitiveFactoryEnabled(false);
        deployment.setRegisterBuiltin(true);

        deployment.setResourceFactories(((List) s[10]));
        deployment.setUseContainerFormParams(false);

        deployment.setScannedResourceClasses(((List) s[12]));

        deployment.setActualResourceClasses(((List) s[14]));

        deployment.setJndiResources(((List) s[16]));

        // The async job service gets a maximum of 100 results, a pool of 100 threads, the base
        // path /asynch/jobs and a maximum wait of 300000, and the service itself is set disabled
        // below.
        deployment.setAsyncJobServiceMaxJobResults(100);

        deployment.setAsyncJobServiceThreadPoolSize(100);

        deployment.setAsyncJobServiceBasePath("/asynch/jobs");

        deployment.setScannedResourceClassesWithBuilder(((Map) s[18]));

        deployment.setAsyncJobServiceEnabled(false);

        deployment.setAddCharset(true);

        deployment.setProviderClasses(((List) s[20]));

        // The injector factory is named by its class as a string; no instance is created here.
        deployment.setInjectorFactoryClass("io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");

        deployment.setResources(((List) s[22]));

        deployment.setAsyncJobServiceMaxWait(300000L);

        deployment.setJndiComponentResources(((List) s[24]));

        deployment.setMediaTypeMappings(((Map) s[26]));

        deployment.setUnwrappedExceptions(((List) s[28]));

        deployment.setActualProviderClasses(((List) s[30]));

        deployment.setScannedProviderClasses(((List) s[32]));

        deployment.setScannedJndiComponentResources(((List) s[34]));

        // Security is switched off on this deployment; the provider list above still names the
        // exception mappers.
        deployment.setSecurityEnabled(false);

        deployment.setProperties(((Map) s[36]));

        deployment.setProviders(((List) s[38]));

        // s[40] refers to the configured deployment and is passed to staticInit as a
        // ResteasyDeployment.
        s[40] = deployment;
        // This is a HashSet, so a path added twice is kept only once, and iteration order need not
        // match the order of the adds.
        s[41] = new HashSet();

        // known static resource paths
        Collection staticResources = (Collection) s[41];
        staticResources.add("/assets/js/bootstrap/css/bootstrap-reboot.min.css");
        staticResources.add("/assets/js/bootstrap/css/bootstrap-grid.css");
        staticResources.add("/assets/js/bootstrap/js/bootstrap.js.map");
        staticResources.add("/assets/css/style.css");
        staticResources.add("/assets/js/bootstrap/css/bootstrap-grid.min.css.map");
        staticResources.add("/assets/fonts/Lato-Thin.ttf");
        staticResources.add("/assets/js/bootstrap/css/bootstrap.css.map");
        staticResources.add("/assets/fonts/Lato-ThinItalic.ttf");
        staticResources.add("/assets/js/bootstrap/js/bootstrap.min.js.map");
        staticResources.add("/assets/fonts/Lato-Light.ttf");
        staticResources.add("/assets/fonts/Lato-Italic.ttf");
        staticResources.add("/assets/js/bootstrap/js/bootstrap.js");
        staticResources.add("/assets/fonts/Lato-LightItalic.ttf");
        staticResources.add("/assets/fonts/Lato-Black.ttf");
        staticResources.add("/assets/img/allegraLogoInverted.svg");
        staticResources.add("/assets/js/bootstrap/css/bootstrap.min.css.map");
        staticResources.add("/assets/js/bootstrap/css/bootstrap-grid.css.map");
        staticResources.add("/assets/js/bootstrap/js/bootstrap.bundle.js");
        staticResources.add("/assets/js/jQuery/jQuery.js");
        staticResources.add("/assets/fonts/Lato-BlackItalic.ttf");
        staticResources.add("/assets/js/bootstrap/js/bootstrap.bundle.min.js.map");
        staticResources.add("/assets/js/bootstrap/js/bootstrap.bundle.js.map");
        staticResources.add("/assets/fonts/Lato-Bold.ttf");
        staticResources.add("/assets/img/index-cover-2.jpg");
        staticResources.add("/assets/js/bootstrap/css/bootstrap.min.css");
        staticResources.add("/assets/fonts/Lato-Regular.ttf");
        staticResources.add("/assets/img/favicon.svg");
        staticResources.add("/assets/fonts/OFL.txt");
        // The root path itself is in the set, alongside the file paths and /index.html.
        staticResources.add("/");
        staticResources.add("/assets/js/bootstrap/css/bootstrap.css");
        staticResources.add("/assets/js/bootstrap/css/bootstrap-reboot.css.map");
        staticResources.add("/assets/js/bootstrap/css/bootstrap-grid.min.css");
        staticResources.add("/assets/img/index-cover.jpg");
        staticResources.add("/assets/js/bootstrap/css/bootstrap-reboot.css");
        staticResources.add("/assets/js/bootstrap/css/bootstrap-reboot.min.css.map");
        staticResources.add("/assets/js/bootstrap/js/bootstrap.bundle.min.js");
        staticResources.add("/index.html");
        staticResources.add("/assets/img/allegraLogo.svg");
        staticResources.add("/404.html");
        staticResources.add("/assets/fonts/Lato-BoldItalic.ttf");
        staticResources.add("/assets/js/bootstrap/js/bootstrap.min.js");

        s[42] = staticResources;

        // The recorder is created only after the deployment and the path set are complete.
        s[0] = new ResteasyStandaloneRecorder();

        ((ResteasyStandaloneRecorder) s[0]).staticInit((ResteasyDeployment) s[40], "/", (Set) s[42]);
    }
}
