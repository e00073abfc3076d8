#!/usr/bin/env bash
# Brings up what the service and its tests need on this machine (run as root): MariaDB with the
# database, user and table, and the stand-ins for Slack's Web API and for a tracker instance.
# Running it again is harmless.
set -euo pipefail
cd "$(dirname "$0")"

prop() { sed -n "s/^$1=//p" src/main/resources/application.properties; }
DB_NAME=$(prop quarkus.datasource.jdbc.url); DB_NAME=${DB_NAME##*/}
DB_USER=$(prop quarkus.datasource.username)
DB_PASSWORD=$(prop quarkus.datasource.password)
KEYSTORE=stubs/slack.p12
KEYSTORE_PASSWORD=changeit
INSTANCE_PORT=8090
LOGS=${TMPDIR:-/tmp}

if ! dpkg -s mariadb-server > /dev/null 2>&1; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
if ! mariadb-admin ping > /dev/null 2>&1; then
    service mariadb start
fi
mariadb <<EOF
CREATE DATABASE IF NOT EXISTS $DB_NAME;
CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASSWORD';
GRANT ALL ON $DB_NAME.* TO '$DB_USER'@'localhost';
EOF
mariadb "$DB_NAME" < src/main/resources/schema.sql

if [ ! -f "$KEYSTORE" ]; then
    keytool -genkeypair -alias slack -keyalg RSA -keysize 2048 -validity 3650 -dname CN=slack.com \
        -ext SAN=dns:slack.com -storetype PKCS12 -keystore "$KEYSTORE" -storepass "$KEYSTORE_PASSWORD"
fi

listening() { (exec 3<> "/dev/tcp/localhost/$1") 2> /dev/null; }
wait_for() {
    for _ in $(seq 60); do listening "$1" && return 0; sleep 1; done
    echo "nothing listens on port $1" >&2; return 1
}
if ! listening 443; then
    nohup java stubs/SlackApiStub.java "$KEYSTORE" "$KEYSTORE_PASSWORD" \
        "$(prop integration.slack.allegraApp.clientID)" "$(prop integration.slack.allegraApp.clientSecret)" \
        T0LOCAL "Local Workspace" local-workspace > "$LOGS/slack-api-stub.log" 2>&1 &
fi
if ! listening "$INSTANCE_PORT"; then
    nohup java stubs/InstanceStub.java "$INSTANCE_PORT" > "$LOGS/instance-stub.log" 2>&1 &
fi
wait_for 443
wait_for "$INSTANCE_PORT"
