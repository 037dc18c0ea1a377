#!/usr/bin/env bash
# Starts the program on port 8080 with its stand-ins: it loads sql/ard.sql when the database ard
# is missing, starts s3rver (the object store) on 127.0.0.1:4568 and the alarm API stand-in on
# 127.0.0.1:8091 (serving stubs/alarms.json, or the file named by ALARM_FILE), builds, then runs.
set -euo pipefail
cd "$(dirname "$0")"
if ! mysql -uroot -e 'USE ard' 2>/dev/null; then
    mysql -uroot -e 'CREATE DATABASE ard DEFAULT CHARACTER SET utf8mb4'
    mysql -uroot ard < sql/ard.sql
fi
(cd stubs && npm ci --no-audit --no-fund --silent)
mkdir -p target/s3rver
stubs/node_modules/.bin/s3rver -d target/s3rver -a 127.0.0.1 -p 4568 > target/s3rver.log 2>&1 &
node stubs/alarm-api.js 8091 "${ALARM_FILE:-stubs/alarms.json}" > target/alarm-api.log 2>&1 &
trap 'kill $(jobs -p) 2>/dev/null' EXIT
mvn -B -q -DskipTests package
java -jar target/ard-1.0.0.jar
