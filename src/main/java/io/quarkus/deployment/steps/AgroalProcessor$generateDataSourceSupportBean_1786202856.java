/*
 * Startup step that builds a DataSourceSupport describing a single datasource, the default one,
 * backed by the MySQL JDBC driver. It then stores the supplier the recorder derives from that
 * object under context key proxykey47. Slots of the objects array hold the intermediate values,
 * and several slots alias the same object.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class AgroalProcessor$generateDataSourceSupportBean_1786202856 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        Object[] objects = new Object[7];
        deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects/** 0: recorder **/ /** 1: entry **/ /** 2: $entry_1 **/ /** 3: entries **/ /** 4: $entries_2 **/ /** 5: dataSourceSupport **/ /** 6: $dataSourceSupport_3 **/) {
        objects[5] = new DataSourceSupport();

        objects[3] = new HashMap<>();

        objects[1] = new DataSourceSupport.Entry();

        DataSourceSupport.Entry entry = (DataSourceSupport.Entry) objects[1];
        // The map key and dataSourceName both use "<default>", the same name the data source bean
        // step passes to the recorder.
        entry.dataSourceName = "<default>";
        entry.resolvedDbKind = "mysql";
        entry.resolvedDriverClass = "com.mysql.cj.jdbc.Driver";
        entry.isLegacy = false;
        entry.isDefault = true;
        objects[2] = entry;

        Map entries = (Map) objects[3];
        entries.put("<default>", objects[2]);
        objects[4] = entries;

        DataSourceSupport dataSourceSupport = (DataSourceSupport) objects[5];
        dataSourceSupport.disableSslSupport = false;
        dataSourceSupport.mpMetricsPresent = false;
        // The entries here are the same map object held in slot 3, not a copy.
        dataSourceSupport.entries = (Map) objects[4];
        objects[6] = dataSourceSupport;

        objects[0] = new AgroalRecorder();

        context.putValue("proxykey47", ((AgroalRecorder) objects[0]).dataSourceSupportSupplier((DataSourceSupport) objects[6]));
    }
}
