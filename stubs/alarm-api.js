// Stand-in for the steal-electricity alarm API of another system, which can't be had here.
// Usage: node stubs/alarm-api.js <port> <file.json>
// The file holds {"data":[{...}, ...]}, each record keyed like ArdAlarmStealelec's fields
// (id, name, describe = the well's wellId, startTime "yyyy-MM-dd HH:mm:ss", catalogText).
// Every GET answers the file's JSON, read anew and written on one line, as one JSON string: the form getAlarmByApi unwraps.
const http = require('http');
const fs = require('fs');

const [port, file] = process.argv.slice(2);
if (!port || !file) {
  console.error('usage: node alarm-api.js <port> <file.json>');
  process.exit(2);
}
http.createServer((req, res) => {
  if (req.method !== 'GET') {
    res.writeHead(405).end();
    return;
  }
  let compact;
  try {
    compact = JSON.stringify(JSON.parse(fs.readFileSync(file, 'utf8')));
  } catch (e) {
    res.writeHead(500, { 'Content-Type': 'text/plain' }).end(e.message);
    return;
  }
  res.writeHead(200, { 'Content-Type': 'application/json;charset=UTF-8' });
  res.end(JSON.stringify(compact));
}).listen(Number(port), '127.0.0.1', () => console.log(`alarm API stand-in on 127.0.0.1:${port}, serving ${file}`));
