// City table for StubWeatherServer, the stand-in for the weather, reverse-geocoding and
// autocomplete APIs: real cities with approximate coordinates.
package com.priralio.weatherml.stubs

/**
 * Only the 26 cities in STUB_CITIES exist for the server's reverse geocoding, autocomplete and
 * city names, unlike the real services, which cover places worldwide.
 */
data class StubCity(
    val name: String,
    val state: String,
    val country: String,
    val lat: Double,
    val lon: Double
)

val STUB_CITIES: List<StubCity> = listOf(
    StubCity("London", "England", "GB", 51.5074, -0.1278),
    StubCity("Paris", "Île-de-France", "FR", 48.8566, 2.3522),
    StubCity("Berlin", "Berlin", "DE", 52.5200, 13.4050),
    StubCity("Bern", "Bern", "CH", 46.9480, 7.4474),
    StubCity("Madrid", "Community of Madrid", "ES", 40.4168, -3.7038),
    StubCity("Rome", "Lazio", "IT", 41.9028, 12.4964),
    StubCity("New York", "New York", "US", 40.7128, -74.0060),
    StubCity("Los Angeles", "California", "US", 34.0522, -118.2437),
    StubCity("Chicago", "Illinois", "US", 41.8781, -87.6298),
    StubCity("Toronto", "Ontario", "CA", 43.6532, -79.3832),
    StubCity("Tokyo", "Tokyo", "JP", 35.6762, 139.6503),
    StubCity("Sydney", "New South Wales", "AU", -33.8688, 151.2093),
    StubCity("Moscow", "Moscow", "RU", 55.7558, 37.6173),
    StubCity("Cairo", "Cairo Governorate", "EG", 30.0444, 31.2357),
    StubCity("Mumbai", "Maharashtra", "IN", 19.0760, 72.8777),
    StubCity("Beijing", "Beijing", "CN", 39.9042, 116.4074),
    StubCity("São Paulo", "São Paulo", "BR", -23.5505, -46.6333),
    StubCity("Mexico City", "Mexico City", "MX", 19.4326, -99.1332),
    StubCity("Cape Town", "Western Cape", "ZA", -33.9249, 18.4241),
    StubCity("Amsterdam", "North Holland", "NL", 52.3676, 4.9041),
    StubCity("Stockholm", "Stockholm County", "SE", 59.3293, 18.0686),
    StubCity("Oslo", "Oslo", "NO", 59.9139, 10.7522),
    StubCity("Dublin", "Leinster", "IE", 53.3498, -6.2603),
    StubCity("Lisbon", "Lisbon", "PT", 38.7223, -9.1393),
    StubCity("Vienna", "Vienna", "AT", 48.2082, 16.3738),
    StubCity("Prague", "Prague", "CZ", 50.0755, 14.4378)
)
